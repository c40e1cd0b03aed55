# Mouth-to-mouth breathing: a mermaid gives the player it runs as air for 30 seconds (600 ticks)
effect give @s minecraft:water_breathing 30 0 true
