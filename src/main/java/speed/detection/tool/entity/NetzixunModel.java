/*
 * LitePal-backed row of four public string fields, each null until assigned.
 */
package speed.detection.tool.entity;

import org.litepal.crud.LitePalSupport;

public class NetzixunModel extends LitePalSupport {
    public String title;
    public String miaoshu;
    public String img;
    public String content;
}
