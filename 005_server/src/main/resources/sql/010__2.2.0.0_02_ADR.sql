-- Cache des consultations ADR
CREATE TABLE IF NOT EXISTS adr_cache (
    cle_adr_cache serial not null,
    contenu bytea,
    date_naiss varchar,
    date_ref varchar,
    date_req varchar,
    id_fact varchar,
    nir varchar,
    num_serie_cv varchar,
    rang int4,
    PRIMARY KEY (cle_adr_cache)
)
<AF_SQL_QUERY_DELIMITER>
