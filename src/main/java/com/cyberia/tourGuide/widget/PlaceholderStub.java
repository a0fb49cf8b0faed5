package com.cyberia.tourGuide.widget;

// Placeholder stub class
class PlaceholderStub {
}
