// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served): one row layout, rows bound by convert().
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  private final int layoutResId;
  private List<T> data = new ArrayList<>();
  OnItemChildClickListener onItemChildClickListener;

  public BaseQuickAdapter(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  protected abstract void convert(K helper, T item);

  public void setNewData(List<T> data) {
    this.data = data == null ? new ArrayList<T>() : data;
    notifyDataSetChanged();
  }

  public List<T> getData() {
    return data;
  }

  public void remove(int position) {
    data.remove(position);
    notifyItemRemoved(position);
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    onItemChildClickListener = listener;
  }

  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    // This always builds a plain BaseViewHolder and casts it to K, while the library creates the K
    // subclass. This stub has no header, footer or empty rows either.
    K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    holder.adapter = this;
    return holder;
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    convert(holder, data.get(position));
  }

  @Override
  public int getItemCount() {
    return data.size();
  }
}
