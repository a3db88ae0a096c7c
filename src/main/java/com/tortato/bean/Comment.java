package com.tortato.bean;

import java.io.Serializable;

/**
 * One user comment on an order: text, author name, creation time, score and head image. Score is
 * kept as a String, so callers parse it before using it as a rating.
 */
public class Comment implements Serializable{

	private String content;
	/**
	 * Creation time exactly as the server sends it, kept unparsed.
	 */
	private String creatTime;
	private String img;
	private String name;
	private String score;
	
	public String getContent() {
		return content;
	}
	public String getCreatTime() {
		return creatTime;
	}
	public String getImg() {
		return img;
	}
	public String getName() {
		return name;
	}
	public String getScore() {
		return score;
	}
}
