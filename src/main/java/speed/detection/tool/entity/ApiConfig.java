/*
 * String constants for a base URL that ends in a slash and two relative paths that do not start
 * with one.
 */
package speed.detection.tool.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicy = "api/getPolicy";
}
