/*
 * LitePal-backed row with an int id and five string fields for start and end times and maximum,
 * minimum and average voice values, reached through getters and setters.
 */
package speed.detection.tool.entity;

import org.litepal.crud.LitePalSupport;

public class DBmodel extends LitePalSupport {
    private int id;
    private String startTime;
    private String endTime;
    /**
     * Voice values are text, so comparing or sorting them works character by character: "9" sorts
     * after "10" unless the values are parsed to numbers first.
     */
    private String maxVoice;
    private String minVoice;
    private String averageVoice;

    public String getAverageVoice() {
        return averageVoice;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getMaxVoice() {
        return maxVoice;
    }

    public String getMinVoice() {
        return minVoice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAverageVoice(String averageVoice) {
        this.averageVoice = averageVoice;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxVoice(String maxVoice) {
        this.maxVoice = maxVoice;
    }

    public void setMinVoice(String minVoice) {
        this.minVoice = minVoice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
