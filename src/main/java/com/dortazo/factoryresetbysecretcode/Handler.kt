/*
 * Holds one mutable string, smsdsc, which the constructor sets.
 */
package com.dortazo.factoryresetbysecretcode

class Handler {
    var smsdsc: String

    constructor(smsdsc: String) {
        this.smsdsc = smsdsc
    }
}
