package com.melbelia.veterantravel.bean;

/** Reply to a submitted feedback; no fields are read. */
public class Feedback {
}
