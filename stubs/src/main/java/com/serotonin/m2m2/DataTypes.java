// Stand-in for the host's API.
package com.serotonin.m2m2;

import java.util.List;
import java.util.stream.*;

public class DataTypes {
    public static final int BINARY = 1, MULTISTATE = 2, NUMERIC = 3, ALPHANUMERIC = 4, IMAGE = 5;
    public static final Codes CODES = new Codes();

    public static class Codes {
        private final List<String> codes = List.of("BINARY", "MULTISTATE", "NUMERIC", "ALPHANUMERIC", "IMAGE");

        public int getId(String code) { return codes.contains(code) ? codes.indexOf(code) + 1 : -1; }
        public String getCode(int id) { return isValidId(id) ? codes.get(id - 1) : null; }

        public boolean isValidId(int id, int... excluded) {
            return id >= 1 && id <= codes.size() && IntStream.of(excluded).noneMatch(e -> e == id);
        }
        public String getCodeList(int... excluded) {
            return codes.stream().filter(c -> isValidId(getId(c), excluded)).collect(Collectors.joining(", "));
        }
    }
}
