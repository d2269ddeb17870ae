#!/usr/bin/env python3
"""Stand-in for the app's server (can't be had here): answers HttpUtils' form posts to /app/<path> on
127.0.0.1:<argv[1] or 8765>, state in memory. Weather is made up from the city's name and the date."""
import datetime
import json
import random
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

LOCATED_CITY = "北京"
KINDS = ["晴", "多云", "阴", "小雨", "雷阵雨", "小雪"]
TASKS = {"MRTQFX": 10, "MRXYSY": 20}
users, feedback, codes = {}, {}, {}  # by user_id; feedback newest first; codes: key -> (tel, code)


def user(uid):
    return users.setdefault(uid, {"headimg": "", "withdrawable": 0.0, "integral": 0})


def day(city, n):
    d = datetime.date.today() + datetime.timedelta(days=n)
    seed = zlib.crc32(f"{city}{d}".encode())
    low = seed % 15
    return {"date": d.strftime("%m/%d"), "weather": KINDS[seed % len(KINDS)], "low": low, "high": low + 5 + seed % 7}


def current(city):
    city = city or LOCATED_CITY
    today = day(city, 0)
    seed = zlib.crc32(city.encode())
    return {"cityname": city, "town": "", "date": datetime.date.today().strftime("%Y-%m-%d"),
            "temp": str((today["low"] + today["high"]) // 2), "weather": today["weather"],
            "WD": ["北风", "东风", "南风", "西风"][seed % 4], "WS": f"{1 + seed % 4}级",
            "SD": f"{40 + seed % 50}%", "aqi": ["优", "良", "轻度污染"][seed % 3]}


def handle(path, p):
    uid = p.get("user_id", "")
    if path == "update":
        return {"issucc": True, "data": {"share_url": "http://127.0.0.1/share/weather", "contract_num": "800123456"}}
    if path == "weather/current":
        return {"issucc": True, "data": current(p.get("city", ""))}
    if path == "weather/daily":
        city = p.get("city") or LOCATED_CITY
        return {"issucc": True, "data": [day(city, n) for n in range(int(p.get("days", "15")))]}
    if path == "varcode":
        key, code = "%08x" % random.getrandbits(32), "%06d" % random.randrange(10 ** 6)
        codes[key] = (p.get("tel", ""), code)
        print(f"verification code for {p.get('tel')}: {code}", flush=True)
        return {"succ_status": True, "tip_msg": "验证码已发送", "key": key}
    if not uid:
        return {"issucc": False, "succ_status": False, "msg": "请先登录", "tip_msg": "请先登录"}
    if path == "user/info":
        return {"issucc": True, "data": user(uid)}
    if path == "task/accomplish":
        integral = TASKS.get(p.get("code"), 0)
        user(uid)["integral"] += integral
        return {"issucc": integral > 0, "data": {"integral": integral}}
    if path == "user/cancel":
        if codes.get(p.get("key")) != (p.get("tel"), p.get("code")):
            return {"succ_status": False, "tip_msg": "验证码错误"}
        del codes[p["key"]]
        users.pop(uid, None)
        feedback.pop(uid, None)
        return {"succ_status": True, "tip_msg": "账号已注销"}
    if path == "feedback/list":
        return {"issucc": True, "data": feedback.get(uid, [])}
    if path == "feedback/add":
        time = datetime.datetime.now().strftime("%Y-%m-%d %H:%M")
        feedback.setdefault(uid, []).insert(0, {"content": p.get("content", ""), "time": time})
        return {"issucc": True}
    return None


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        params = {k: v[0] for k, v in parse_qs(form, keep_blank_values=True).items()}
        reply = handle(self.path.split("/app/", 1)[-1], params)
        body = json.dumps(reply, ensure_ascii=False).encode()
        self.send_response(200 if reply is not None else 404)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    print(f"stand-in server on http://127.0.0.1:{port}/app/", flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
