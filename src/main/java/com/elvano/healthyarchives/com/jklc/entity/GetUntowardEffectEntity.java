/*
 * Holds an error code and message together with one DrugAdverseReactions value. Each of the three
 * fields has a getter and a setter, and toString prints all three.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class GetUntowardEffectEntity {

	private int errorCode;
	private String errorMessage;
	private DrugAdverseReactions reactions;

	/**
	 * Leaves errorCode at 0 and both references null until the setters run.
	 */
	public GetUntowardEffectEntity() {
	}

	public GetUntowardEffectEntity(int errorCode, String errorMessage,
			DrugAdverseReactions reactions) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.reactions = reactions;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public DrugAdverseReactions getReactions() {
		return reactions;
	}

	public void setReactions(DrugAdverseReactions reactions) {
		this.reactions = reactions;
	}

	/**
	 * reactions is printed with its own toString, or as null when it is unset.
	 */
	@Override
	public String toString() {
		return "GetUntowardEffectEntity{errorCode=" + errorCode
				+ ", errorMessage='" + errorMessage + "', reactions=" + reactions
				+ "}";
	}

}
