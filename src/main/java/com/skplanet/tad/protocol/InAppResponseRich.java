/*
 * Holds five public string fields of rich creative data, which InAppResponse.c_data points to.
 */
package com.skplanet.tad.protocol;

public class InAppResponseRich {
    public String base_url;
    public String resolution;
    public String encoding_type;
    public String backfill_image;
    public String backfill_color;
}
