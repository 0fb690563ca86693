/*
 * Declares four private string fields and no accessors or constructors.
 */
package com.brarivio.bean;

public class Czhiyouklvbean {
    private String card_no;
    private String cardname;
    private String status;
    private String createtime;

}
