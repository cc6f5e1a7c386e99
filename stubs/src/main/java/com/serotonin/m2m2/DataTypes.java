// Stand-in for the host's API.
package com.serotonin.m2m2;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class DataTypes {
    public static final int BINARY = 1, MULTISTATE = 2, NUMERIC = 3, ALPHANUMERIC = 4, IMAGE = 5;
    private static final List<String> NAMES = List.of("BINARY", "MULTISTATE", "NUMERIC", "ALPHANUMERIC", "IMAGE");
    public static final Codes CODES = new Codes();

    public static class Codes {
        public int getId(String code) {
            int i = NAMES.indexOf(code);
            return i < 0 ? -1 : i + 1;
        }

        public String getCode(int id) {
            return isValidId(id) ? NAMES.get(id - 1) : null;
        }

        public boolean isValidId(int id, int... excluded) {
            return id >= 1 && id <= NAMES.size() && IntStream.of(excluded).noneMatch(e -> e == id);
        }

        public String getCodeList(int... excluded) {
            return IntStream.rangeClosed(1, NAMES.size()).filter(id -> isValidId(id, excluded))
                    .mapToObj(this::getCode).collect(Collectors.joining(", "));
        }
    }
}
