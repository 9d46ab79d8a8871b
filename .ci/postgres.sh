#!/usr/bin/env bash
# Démarre un PostgreSQL local (127.0.0.1:5432, rôle postgres / mot de passe postgres)
# et crée la base areafse_v6, s'ils ne sont pas déjà là.
set -euo pipefail
PGBIN=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
PGDATA=${PGDATA:-/tmp/areafse-pgdata}
if ! "$PGBIN/pg_isready" -q -h 127.0.0.1 -p 5432; then
    if [ ! -f "$PGDATA/PG_VERSION" ]; then
        mkdir -p "$PGDATA" && chown postgres "$PGDATA"
        su postgres -c "$PGBIN/initdb -D $PGDATA -U postgres --auth=trust -E UTF8 --locale=C.UTF-8" >/dev/null
    fi
    su postgres -c "$PGBIN/pg_ctl -D $PGDATA -l $PGDATA/log -o '-c listen_addresses=127.0.0.1 -p 5432 -k /tmp' -w start" >/dev/null
fi
psql -h 127.0.0.1 -U postgres -qc "ALTER ROLE postgres PASSWORD 'postgres'"
psql -h 127.0.0.1 -U postgres -tAc "SELECT 1 FROM pg_database WHERE datname='areafse_v6'" | grep -q 1 \
    || psql -h 127.0.0.1 -U postgres -qc "CREATE DATABASE areafse_v6"
