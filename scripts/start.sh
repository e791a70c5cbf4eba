#!/usr/bin/env bash
# Starts the backend stand-in, then the app under Robolectric (AppLauncher), and stops the server.
set -e
cd "$(dirname "$0")/.."
python3 stubs/backend/server.py "${PORT:-8080}" &
server=$!
trap 'kill $server' EXIT
for i in $(seq 50); do (exec 3<>/dev/tcp/localhost/"${PORT:-8080}") 2>/dev/null && break; sleep 0.1; done
mvn -q -B test-compile exec:exec@start
