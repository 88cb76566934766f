/*
 * Pairs a name with a path, both public and set by the constructor.
 */
package speed.detection.tool.entity;

public class sbModel {

    public String name;

    public String path;

    public sbModel(String name,String path) {
        this.name=name;
        this.path=path;
    }
}
