// Stand-in for the host's API.
package com.serotonin.util;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SerializationHelper {
    public static void writeSafeUTF(DataOutput out, String s) throws IOException {
        out.writeBoolean(s != null);
        if (s != null)
            out.writeUTF(s);
    }

    public static String readSafeUTF(DataInput in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }
}
