package com.cyberia.tourGuide.widget;

// Placeholder class
class PlaceholderStub2 {
}
