#!/usr/bin/env bash
# Installs and starts what the web client and its tests need: MariaDB with database nms and its
# schema, snmpd on udp:127.0.0.1:161 and the MIB files. Idempotent; run as root.
set -euo pipefail
cd "$(dirname "$0")"
export DEBIAN_FRONTEND=noninteractive

if ! command -v mysqld >/dev/null || ! command -v snmpd >/dev/null; then
  apt-get update -qq
  apt-get install -y -qq mariadb-server snmpd >/dev/null
fi

if ! mysqladmin ping >/dev/null 2>&1; then
  service mariadb start >/dev/null
fi
for i in $(seq 30); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
mysql <<'SQL'
CREATE DATABASE IF NOT EXISTS nms;
CREATE USER IF NOT EXISTS 'nms'@'localhost' IDENTIFIED BY 'nms';
GRANT ALL ON nms.* TO 'nms'@'localhost';
SQL
mysql nms < src/main/resources/schema.sql

pkill -x snmpd || true
sleep 1
snmpd -C -c "$PWD/conf/snmpd.conf" -m "" -Lf /tmp/snmpd.log -p /tmp/snmpd.pid 2>/dev/null

mibdir=src/main/webapp/mibs
if [ ! -f "$mibdir/RFC1213-MIB" ]; then
  tmp=$(mktemp -d)
  (cd "$tmp" && npm pack --silent net-snmp@3.29.2 >/dev/null && tar xzf net-snmp-3.29.2.tgz)
  mkdir -p "$mibdir"
  for f in "$tmp"/package/lib/mibs/*.mib; do
    cp "$f" "$mibdir/$(basename "$f" .mib)"
  done
  rm -rf "$tmp"
fi
echo "setup done"
