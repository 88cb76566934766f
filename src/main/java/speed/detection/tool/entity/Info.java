/*
 * Public mutable fields; the int byte counts cap at Integer.MAX_VALUE, about 2 GiB.
 */
package speed.detection.tool.entity;

public class Info {
    //已完成下载的字节
    public int hadfinishByte;
    //下载的总字节
    public int totalByte;
    //下载速度
    public double speed;
}
