/*
 * Declares an empty class with no fields or methods, only the implicit constructor.
 */
package com.melbelia.veterantravel.bean;

public class InvoicePaperOrder
{
    
}
