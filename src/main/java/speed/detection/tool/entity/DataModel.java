/*
 * LitePal-backed row that holds a title and an image string in public fields.
 */
package speed.detection.tool.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
