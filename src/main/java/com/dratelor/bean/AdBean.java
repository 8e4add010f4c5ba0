/*
 * Wraps AdListBean, one ad entry that JSON parsing fills through its setters and serialising reads
 * back through its getters.
 */
package com.dratelor.bean;

/** The banner's ad entries, stored as JSON. */
public class AdBean {

	public static class AdListBean {

		private String id;
		private String linkUrl;
		private String picUrl;
		/**
		 * Stays false when the JSON lacks this key; the tests check its stored value after a
		 * picture is fetched.
		 */
		private boolean picUpdate;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getLinkUrl() {
			return linkUrl;
		}

		public void setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public boolean isPicUpdate() {
			return picUpdate;
		}

		public void setPicUpdate(boolean picUpdate) {
			this.picUpdate = picUpdate;
		}
	}
}
