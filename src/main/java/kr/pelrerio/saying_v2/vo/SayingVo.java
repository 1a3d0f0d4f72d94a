package kr.pelrerio.saying_v2.vo;

/**
 * One saying, read by JsonData from the keys prb_id, prb_word and prb_source.
 */
public class SayingVo {
	private String prb_id;
	private String prb_word;
	private String prb_source;

	public String getPrb_id() {
		return prb_id;
	}

	public String getPrb_word() {
		return prb_word;
	}

	public String getPrb_source() {
		return prb_source;
	}
}
