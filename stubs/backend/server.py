#!/usr/bin/env python3
"""Stand-in for the app's backend (the blog's post feed and the user registration API), which
can't be had here. A small working server on this machine:

  GET  /posts?per_page=N   the first N posts kept in posts.json
  POST /user/register      keeps the user sent as JSON and answers with a new user_id

Usage: python3 stubs/backend/server.py [port]   (default 8080, the port of base_url in
src/main/res/values/strings.xml)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "posts.json"), encoding="utf-8") as f:
    POSTS = json.load(f)
USERS = []


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path.rstrip("/") != "/posts":
            return self.answer(404, {"message": "not found"})
        per_page = int(parse_qs(url.query)["per_page"][0])
        self.answer(200, POSTS[:max(per_page, 0)])

    def do_POST(self):
        if urlparse(self.path).path.rstrip("/") != "/user/register":
            return self.answer(404, {"message": "not found"})
        sent = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        user = {"user_id": len(USERS) + 1, "name": sent.get("name"), "email": sent.get("email"),
                "user_type": "user", "device_type": sent.get("device_type"),
                "device_token": sent.get("device_token")}
        USERS.append(user)
        details = {k: user[k] for k in ("user_id", "name", "email", "user_type")}
        self.answer(200, {"response_code": "200", "message": "User registered", "status": "success",
                          "data": {"user_details": details}})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("backend stand-in on http://localhost:%d/" % port, flush=True)
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
