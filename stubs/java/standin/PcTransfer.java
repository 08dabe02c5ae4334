package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

/**
 * Stand-in for the PC side of the PC-to-phone certificate transfer, which can't be had here: sends
 * a certificate set (sign cert, sign private key, KM cert, KM private key) for the number that the
 * phone shows to the relay (TransferRelay), as four Base64 lines.
 * Usage: PcTransfer relayUrl certNumber dir (dir holds signCert.der, signPri.key, kmCert.der, kmPri.key)
 */
public class PcTransfer {
    public static void main(String[] args) throws IOException {
        Path dir = Path.of(args[2]);
        byte[][] set = new byte[4][];
        String[] names = {"signCert.der", "signPri.key", "kmCert.der", "kmPri.key"};
        for (int i = 0; i < 4; i++) set[i] = Files.readAllBytes(dir.resolve(names[i]));
        send(args[0], args[1], set);
        System.out.println("sent for " + args[1]);
    }

    public static void send(String relayUrl, String certNumber, byte[][] set) throws IOException {
        StringBuilder body = new StringBuilder();
        for (byte[] part : set) body.append(Base64.getEncoder().encodeToString(part)).append('\n');
        HttpURLConnection conn = (HttpURLConnection) new URL(relayUrl + "/upload?num=" + certNumber).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.US_ASCII));
        }
        if (conn.getResponseCode() != 200) throw new IOException("relay refused number " + certNumber);
    }
}
