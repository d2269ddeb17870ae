// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served): view setters by id.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  BaseQuickAdapter adapter;

  public BaseViewHolder(View view) {
    super(view);
  }

  public <V extends View> V getView(int viewId) {
    return (V) itemView.findViewById(viewId);
  }

  public BaseViewHolder setText(int viewId, CharSequence value) {
    this.<TextView>getView(viewId).setText(value);
    return this;
  }

  public BaseViewHolder setImageResource(int viewId, int imageResId) {
    this.<ImageView>getView(viewId).setImageResource(imageResId);
    return this;
  }

  public BaseViewHolder setVisible(int viewId, boolean visible) {
    getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }

  /** A click on the view goes to the adapter's OnItemChildClickListener with this row's position. */
  public BaseViewHolder addOnClickListener(int viewId) {
    getView(viewId).setOnClickListener(v -> {
      if (adapter.onItemChildClickListener != null) {
        // Passes getAdapterPosition() unchanged, while the library first takes the adapter's
        // header count off the row position. This stub has no headers.
        adapter.onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition());
      }
    });
    return this;
  }
}
