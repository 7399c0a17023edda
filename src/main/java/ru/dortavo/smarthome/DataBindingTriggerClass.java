/*
 * Empty public class with no fields, methods or behaviour of its own.
 */
package ru.dortavo.smarthome;

public class DataBindingTriggerClass {}
