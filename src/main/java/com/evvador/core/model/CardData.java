/*
 * Holds only the CardType enum, which has three constants.
 */
package com.evvador.core.model;

public class CardData {

  public enum CardType {
    VIETTEL,
    MOBIFONE,
    VINAPHONE
  }
}
