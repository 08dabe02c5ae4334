/*
 * A USToolkitException subtype that adds no state; each constructor forwards to the parent
 * constructor with the same parameters.
 */
package com.fendetra.exception;

public class NoSuchAlgorithmException extends USToolkitException
{
	  private static final long serialVersionUID = -3099968822873365068L;
	  
	  public NoSuchAlgorithmException() {}
	  
	  public NoSuchAlgorithmException(String message)
	  {
	    super(message);
	  }
	  
	  public NoSuchAlgorithmException(int errorCode, String errorMessage) {
	    super(errorCode, errorMessage);
	  }
}
