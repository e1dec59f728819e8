package com.quatatec.cleanking.base;

/** The model a presenter is given with its view: the data side of the cleaner's MVP screens. */
public class BaseModel {
}
