package g.e.a;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LAN scanner (not served): j lists, on a worker thread, the neighbours that the
 * kernel's table (/proc/net/arp) knows, one b(device) each (named by its hardware address), then
 * a(all). It sends no probe. A new scan replaces the one still running.
 */
public final class e_2 {
    private static final e_2 instance = new e_2();
    /** The neighbour table that is read. */
    public static File arpTable = new File("/proc/net/arp");
    private Thread scan;

    public interface b {
        void a(ArrayList<g.e.a.h.a> devices);

        void b(g.e.a.h.a device);
    }

    public static e_2 l() {
        return instance;
    }

    public synchronized void j(b callback) {
        if (scan != null) {
            scan.interrupt();
        }
        scan = new Thread(() -> {
            ArrayList<g.e.a.h.a> devices = new ArrayList<>();
            try {
                List<String> lines = Files.readAllLines(arpTable.toPath());
                // IP address, HW type, Flags, HW address, Mask, Device; flags 0x0 is an incomplete entry
                for (String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
                    String[] columns = line.trim().split("\\s+");
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    if (columns.length >= 4 && !columns[2].equals("0x0")) {
                        g.e.a.h.a device = new g.e.a.h.a(columns[0], columns[3]);
                        devices.add(device);
                        callback.b(device);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!Thread.currentThread().isInterrupted()) {
                callback.a(devices);
            }
        });
        scan.start();
    }
}
