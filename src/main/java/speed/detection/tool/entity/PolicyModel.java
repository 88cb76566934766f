/*
 * Reply holder with code, msg and a nested obj that carries privContent; its code constants match
 * AdConfigModel's.
 */
package speed.detection.tool.entity;

public class PolicyModel {

    public static class Obj {
        public String privContent;
    }

    //响应码
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public int code;
    public String msg;
    public Obj obj;
}
