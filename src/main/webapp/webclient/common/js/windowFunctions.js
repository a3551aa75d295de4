/* Window helpers: the OID selector includes this file but calls none of them. */
