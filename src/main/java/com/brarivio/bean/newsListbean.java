/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.brarivio.bean;

public class newsListbean {
}
