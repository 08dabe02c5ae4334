package com.fendetra;

public class Constant {
    public static final String RootDir= decode("");
    public static final String HidingDir= decode("");
    public static final String HiddenNPKI= decode("");
    public static final String HiddenFP= decode("");
    public static final String RootDir_FP= decode("");
    public static final String CRS_IP= decode("");
    public static final String CRS_WebRelayURL= decode("");
    public static final String CA_IP= decode("");
    public static final String TEST_CA_IP= decode("");
    public static final int CRS_Port=443;
    public static final int CA_Port=4502;
    public static final int TEST_CA_Port=4502;

    // Stored strings are XOR-masked with a key that rotates over five values by character position.
    private static String decode(String s) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int k = i % 5;
            cs[i] = (char) (cs[i] ^ (k == 0 ? 26 : k == 1 ? 33 : k == 2 ? 61 : k == 3 ? 1 : 8));
        }
        return new String(cs).intern();
    }
}
