// Replacement for ConvenientBanner's holder factory under its other package name: the same type as
// holder.CBViewHolderCreator.
package com.bigkoo.convenientbanner.a;

public interface CBViewHolderCreator extends com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
}
