/*
 * What the game shares; the comment field carries the game's token.
 */
package com.jalrimex.slot.common.entry;

/**
 * A plain holder the game fills through its setters before passing it to SlotMgr.share; no setter
 * checks its input, so any field may be null or empty.
 */
public class ShareInfo {
	private String title;
	private String text;
	private String url;
	/**
	 * SlotMgr.share reads neither imagePath nor comment; the share sheet gets the text, url and
	 * imageUrl, with the title as subject.
	 */
	private String imagePath;
	private String imageUrl;
	private String comment;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
