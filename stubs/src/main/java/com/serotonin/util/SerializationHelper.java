// Stand-in for the host's API.
package com.serotonin.util;

import java.io.*;

public class SerializationHelper {
    public static void writeSafeUTF(ObjectOutputStream out, String s) throws IOException { out.writeObject(s); }
    public static String readSafeUTF(ObjectInputStream in) throws IOException, ClassNotFoundException {
        return (String) in.readObject();
    }
}
