/*
 * Holds the cache table's name and its three column names as enum constants, each returning its
 * SQL identifier through getValue().
 */
package com.evvador.boba.database;

public class DatabaseContans {

    public static enum CACHE_TABLE {
        TABLE("CONTENTS_LIST"),
        ID_COLUMN("ID"),
        CONTENT_COLUMN("CONTENT"),
        TIME_COLUMN("TIME");

        final String value;

        CACHE_TABLE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
