package com.garnevex.yitulistenbookapp;

/**
 * This class is empty and serves as a trigger for triggering data binding
 * code generation.
 */
public class DataBindingTriggerClass {
}
