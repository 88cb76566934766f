/*
 * LitePal-backed row of nine public string fields; even score is text, so ordering by it compares
 * characters, not numbers.
 */
package speed.detection.tool.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String image;
    public String renqi;
    public String huamian;
    public String sysId;
    public String yunyingshang;
    public String biaoqian;
    public String score;
    public String type;
}
