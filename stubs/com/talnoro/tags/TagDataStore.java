// Stand-in for the host program's API.
package com.talnoro.tags;

public class TagDataStore {
}
