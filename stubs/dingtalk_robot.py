"""Stand-in for the DingTalk group robot, which cannot be reached here: takes POST
/robot/send?access_token=... on 127.0.0.1:PORT (default 8090), prints each message and answers
as the robot does. Start: python3 stubs/dingtalk_robot.py [PORT]"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Robot(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        print(body.decode('utf-8', 'replace'), flush=True)
        try:
            ok = self.path.startswith('/robot/send?access_token=') and 'msgtype' in json.loads(body)
        except ValueError:
            ok = False
        data = json.dumps({'errcode': 0, 'errmsg': 'ok'} if ok else {'errcode': 40035, 'errmsg': 'invalid message'}).encode()
        self.send_response(200)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8090), Robot).serve_forever()
