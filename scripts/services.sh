#!/usr/bin/env bash
# Starts the services the program and its tests need, on this machine: MariaDB, Redis and the
# stub-servers process (stubs/servers: stand-ins for the outside servers, one port each).
# Idempotent: a service already answering is left as it is. Installs the Debian packages when
# they are missing (apt-get update once, then install).
set -euo pipefail

DB_NAME=${CBPL_DB_NAME:-cbpl}
# second database: the outside database of the DB-sync toolkit's tests (022)
SYNC_DB_NAME=${CBPL_SYNC_DB_NAME:-${DB_NAME}_sync}
DB_USER=${CBPL_DB_USER:-cbpl}
DB_PASSWORD=${CBPL_DB_PASSWORD:-cbpl}
RUN_DIR=${CBPL_RUN_DIR:-/tmp/cbpl-services}
mkdir -p "$RUN_DIR"

need=()
command -v mariadbd >/dev/null 2>&1 || [ -x /usr/sbin/mariadbd ] || need+=(mariadb-server)
command -v redis-server >/dev/null 2>&1 || need+=(redis-server)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q
  apt-get install -y -q "${need[@]}"
fi

wait_port() { # host port name
  for _ in $(seq 1 120); do
    if (exec 3<>"/dev/tcp/$1/$2") 2>/dev/null; then return 0; fi
    sleep 1
  done
  echo "$3 did not answer on $1:$2" >&2
  return 1
}

# MariaDB
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  if [ ! -d /var/lib/mysql/mysql ]; then
    mariadb-install-db --user=mysql --datadir=/var/lib/mysql >/dev/null
  fi
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  # lower-case-table-names=1: with 0 the JDBC driver reports no identifier case, Hibernate then
  # looks the tables up upper-cased, finds none and ddl-auto=update never updates a table
  (setsid /usr/sbin/mariadbd --user=mysql --bind-address=127.0.0.1 --port=3306 \
      --lower-case-table-names=1 >"$RUN_DIR/mariadb.log" 2>&1 &)
fi
wait_port 127.0.0.1 3306 MariaDB
for _ in $(seq 1 60); do mariadb-admin ping --silent >/dev/null 2>&1 && break; sleep 1; done
mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS \`$SYNC_DB_NAME\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
GRANT ALL PRIVILEGES ON \`$SYNC_DB_NAME\`.* TO '$DB_USER'@'localhost';
GRANT ALL PRIVILEGES ON \`$SYNC_DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL

# Redis
if ! redis-cli -h 127.0.0.1 -p 6379 ping >/dev/null 2>&1; then
  (setsid redis-server --bind 127.0.0.1 --port 6379 --save '' --appendonly no \
      --daemonize no >"$RUN_DIR/redis.log" 2>&1 &)
fi
wait_port 127.0.0.1 6379 Redis
# Stub servers: the ports they serve (one per stand-in); started when one of them is silent.
STUB_PORTS=(${CBPL_STUB_PORTS:-9200 19101 19102 19103 9876 10911 19104 19105 19106 19107 27017 19108})
stub_up() {
  for p in "${STUB_PORTS[@]}"; do (exec 3<>"/dev/tcp/127.0.0.1/$p") 2>/dev/null || return 1; done
  pgrep -f com.dortera.stubs.Main >/dev/null
}
if ! stub_up; then
  pkill -f com.dortera.stubs.Main || true
  ROOT=$(cd "$(dirname "$0")/.." && pwd)
  mvn -q -f "$ROOT/stubs/servers/pom.xml" compile dependency:build-classpath \
      -Dmdep.outputFile="$ROOT/stubs/servers/target/cp.txt" >"$RUN_DIR/stubs-build.log" 2>&1 \
      || { cat "$RUN_DIR/stubs-build.log" >&2; exit 1; }
  # --add-exports/--add-opens: the RocketMQ store unmaps its files through JDK internals
  ( (cd "$ROOT/stubs/servers" && exec setsid java -Xmx1g \
      --add-exports java.base/sun.nio.ch=ALL-UNNAMED --add-opens java.base/java.nio=ALL-UNNAMED \
      -cp "target/classes:$(cat target/cp.txt)" com.dortera.stubs.Main) >"$RUN_DIR/stubs.log" 2>&1 & )
  for _ in $(seq 1 120); do grep -q "stub servers up" "$RUN_DIR/stubs.log" 2>/dev/null && break; sleep 1; done
fi
for p in "${STUB_PORTS[@]}"; do wait_port 127.0.0.1 "$p" "stub server"; done
echo "services up: MariaDB 127.0.0.1:3306 ($DB_NAME, $SYNC_DB_NAME), Redis 127.0.0.1:6379, stub servers ${STUB_PORTS[*]:-}"
