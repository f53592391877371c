package com.jalvivex.jalvivex;

/**
 * Just an empty class to trigger the databindings creation
 */
public class DataBindingTriggerClass {
}
