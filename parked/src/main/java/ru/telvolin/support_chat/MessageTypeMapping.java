/*
 * Builds, once when the class loads, an int table that turns a MessageItemType ordinal into the
 * small case number used by a switch over that enum. Each entry is written in its own try block,
 * and the finished table is published through the static field only after every entry is set.
 */
package ru.telvolin.support_chat;

public abstract class MessageTypeMapping {
   // Maps MessageItemType ordinals to the case labels of a switch over that enum.
   public static final int[] $SwitchMap$ru$mts$support_chat$MessageItemType;

   static {
      // The table length follows the enum's current constant count. Any ordinal not assigned below
      // keeps 0, which matches no case label.
      int[] map = new int[MessageItemType.values().length];
      try {
         map[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[5] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[6] = 6;
      } catch (NoSuchFieldError e) {
      }
      // Labels do not follow ordinal order. Ordinal 4 gets label 7, ordinals 10 to 13 get 8 to 11,
      // and ordinals 7 to 9 get 12 to 14.
      try {
         map[4] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[10] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[11] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[12] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[13] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[7] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[8] = 13;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[9] = 14;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$ru$mts$support_chat$MessageItemType = map;
   }
}
