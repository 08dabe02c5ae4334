/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package co.kr.norsaro.commu.cyberapp;

public class DataBindingInfo {
}
