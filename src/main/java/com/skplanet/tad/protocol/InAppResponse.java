/*
 * Holds an ad response as plain public string fields plus nested rich data, and toString joins
 * three of them into one string.
 */
package com.skplanet.tad.protocol;

public class InAppResponse {
    public String ret_code;   /** return code */
    public String c_url;      /** creative url */
    public String c_type;     /** creative type */
    public String c_exposure_time;     /** ads exposure time */
    public String x_bypass;
    public InAppResponseRich c_data;

    @Override
    public String toString() {
        // Labels and values are joined with no separators, and an unset field prints as "null",
        // e.g. return_code:0ads_exposure_time:5creative_url:null.
        String src = "return_code:" + ret_code +
                "ads_exposure_time:" + c_exposure_time +
                "creative_url:"+ c_url;
        return src;
    }
}
