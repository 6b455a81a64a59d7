// Replacement for ConvenientBanner's holder factory under its short name: a() gives a new Holder
// for each page.
package com.bigkoo.convenientbanner.a;

public interface a_2 {

    Object a();
}
