package g.e.a.h;

/**
 * Stand-in for the LAN scanner's device (not served): a is the IP address, b the name.
 */
public class a {
    public String a;
    public String b;

    public a(String ip, String name) {
        this.a = ip;
        this.b = name;
    }
}
